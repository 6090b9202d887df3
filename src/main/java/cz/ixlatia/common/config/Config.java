/*
 * Holds the shutdown notice settings: a message, a link URL with its label, and a show flag, all
 * wrapped in Config. Both classes are mutable data holders with public fields. Each has a no-arg
 * constructor that leaves every field at its Java default, and an all-fields constructor. Their
 * equals, hashCode and toString cover every field, so two instances with the same values are
 * equal.
 */
package cz.ixlatia.common.config;

import annotation.DataModel;

import java.util.Objects;

@DataModel
public class Config {

    /**
     * Null after the no-arg constructor; equals, hashCode and toString all accept that through
     * Objects and string concatenation.
     */
    public Shutdown shutdown;

    public Config() {
        /* empty */
    }

    public Config(Shutdown shutdown) {
        this.shutdown = shutdown;
    }

    public Shutdown getShutdown() {
        return shutdown;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means a subclass instance is never equal to a plain Config, even
        // when it holds an equal shutdown.
        if (o == null || getClass() != o.getClass()) return false;
        Config config = (Config) o;
        return Objects.equals(shutdown, config.shutdown);
    }

    @Override
    public int hashCode() {
        return Objects.hash(shutdown);
    }

    @Override
    public String toString() {
        return "Config{" +
                "shutdown=" + shutdown +
                '}';
    }

    @DataModel
    public static class Shutdown {
        public String message;
        public String url;

        public String url_label;

        /**
         * False after the no-arg constructor, so a default-built notice has show off.
         */
        public boolean show;

        public Shutdown() {
            /* empty */
        }

        public Shutdown(String message, String url, String url_label, boolean show) {
            this.message = message;
            this.url = url;
            this.url_label = url_label;
            this.show = show;
        }


        public boolean isShow() {
            return show;
        }

        public String getMessage() {
            return message;
        }

        public String getUrl_label() {
            return url_label;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Shutdown shutdown = (Shutdown) o;
            // The primitive flag is compared directly and the three strings null-safely, so two
            // notices with all strings null and the same flag are equal.
            return show == shutdown.show && Objects.equals(message, shutdown.message) && Objects.equals(url, shutdown.url) && Objects.equals(url_label, shutdown.url_label);
        }

        @Override
        public int hashCode() {
            // Hashes the same four fields that equals compares, so equal notices give equal
            // hashes.
            return Objects.hash(message, url, url_label, show);
        }

        @Override
        public String toString() {
            return "Shutdown{" +
                    "message='" + message + '\'' +
                    ", url='" + url + '\'' +
                    ", url_label='" + url_label + '\'' +
                    ", show=" + show +
                    '}';
        }
    }

}
