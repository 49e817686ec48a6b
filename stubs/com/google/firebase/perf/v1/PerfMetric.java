// Stand-in for Firebase Performance's metric message: holds its encoded form.
package com.google.firebase.perf.v1;

public final class PerfMetric {
    private final byte[] encoded;

    public PerfMetric(byte[] encoded) {
        this.encoded = encoded.clone();
    }

    public byte[] toByteArray() {
        return encoded.clone();
    }
}
