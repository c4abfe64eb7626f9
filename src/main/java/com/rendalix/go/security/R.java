package com.rendalix.go.security;

public final class R {
    public final static class string {
        public static final int androidx_startup = 2131951675;
    }
}
