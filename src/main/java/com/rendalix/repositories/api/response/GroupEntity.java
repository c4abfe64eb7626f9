package com.rendalix.repositories.api.response;

public interface GroupEntity {
    /**
     * Every group, including damage groups, carries this flag.
     */
    public abstract boolean getEnabled();
}
