package cn.jiguang.api;

/**
 * Stand-in for the push SDK's log hook (JPush core is not served): returning true swallows a log line.
 */
public interface LogInterceptor {
    boolean intercept(int level, String message);
}
