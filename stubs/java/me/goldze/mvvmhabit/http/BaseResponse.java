/* Stand-in for the MVVMHabit framework (me.goldze.mvvmhabit), which no registry serves; written from this project's callers. */
package me.goldze.mvvmhabit.http;

/**
 * The envelope of every API response: {"Msg": success, "Info": payload, "Message": text,
 * "ResultCode": code}. Gson maps the fields by name.
 */
public class BaseResponse<T> {
    private boolean Msg;
    private T Info;
    private String Message;
    private int ResultCode;

    public boolean isMsg() {
        return Msg;
    }

    public T getInfo() {
        return Info;
    }

    public String getMessage() {
        return Message;
    }

    public int getResultCode() {
        return ResultCode;
    }
}
