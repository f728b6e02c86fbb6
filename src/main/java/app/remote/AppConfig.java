/*
 * Static app settings: a retry count starting at 3, a label, and one ConfigHelper created at class
 * load.
 */
package app.remote;

/**
 * 应用程序配置
 */
public abstract class AppConfig {
    /**
     * 默认值为 3
     */
    public static int retryCount = 3;

    public static String label;

    public static final ConfigHelper helper;

    static {
        helper = new ConfigHelper();
    }

}
