/*
 * Single-method listener that receives one value of type T.
 */
package com.gallarix.zhujubase.base;

public interface Callback<T> {
    void call(T t);
}
