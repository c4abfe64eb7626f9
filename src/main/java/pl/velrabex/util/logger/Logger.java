package pl.velrabex.util.logger;

import org.jetbrains.annotations.NotNull;

public interface Logger {

    /**
     * The numeric priority, tag and message are all required.
     */
    void log(int priority, @NotNull String tag, @NotNull String message);

}
