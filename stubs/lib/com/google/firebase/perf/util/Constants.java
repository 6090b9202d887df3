package com.google.firebase.perf.util;

/** Stand-in for Firebase Performance's Constants (firebase-perf is not served here): the frame counter names. */
public final class Constants {

    private Constants() {
    }

    public enum CounterNames {
        FRAMES_TOTAL("_fr_tot"),
        FRAMES_SLOW("_fr_slo"),
        FRAMES_FROZEN("_fr_fzn");

        private final String name;

        CounterNames(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
