/*
 * Converts between Date objects and epoch-millisecond Longs, and between string lists and JSON
 * text using Gson. Null passes through the date conversions as null.
 */
package com.gallarix.message.db.dao;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;

public class TypeConverters {

  public static Date fromTimestamp(Long value) {
      return value == null ? null : new Date(value);
  }

  public static Long dateToTimestamp(Date date) {
      return date == null ? null : date.getTime();
  }

  public static ArrayList<String> fromString(String stringListString) {
    // The anonymous TypeToken subclass keeps the generic ArrayList<String> type, so Gson builds a
    // list of strings instead of raw objects.
    Type listType = new TypeToken<ArrayList<String>>(){}.getType();
    return new Gson().fromJson(stringListString, listType);
  }

  public static String fromArrayList(ArrayList<String> stringList) {
    return new Gson().toJson(stringList);
  }
}
