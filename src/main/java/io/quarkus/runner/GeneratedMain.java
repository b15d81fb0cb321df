package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

import sun.misc.Signal;

/**
 * Starts the application and runs it until Ctrl-C or SIGTERM.
 */
public class GeneratedMain {

    public static void main(String[] args) {
        // The JDK's log handlers, which print under mvn exec:java, close as the JVM shuts down: on Ctrl-C or
        // SIGTERM, stop the application first, then exit.
        for (String name : new String[] { "INT", "TERM" }) {
            Signal.handle(new Signal(name), signal -> Quarkus.asyncExit(signal.getNumber() + 0x80));
        }
        Quarkus.run(args);
    }
}
