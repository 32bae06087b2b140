/*
 * Generic callback that reports either a typed result or an integer error id.
 */
package com.gallarix.message;

public interface ResultCallback<Result>
{
    void onSuccess(Result result);
    void onFail(int errorID);
}
