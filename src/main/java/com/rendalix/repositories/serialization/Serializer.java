package com.rendalix.repositories.serialization;

/**
 * Common interface for serialization.
 */
public interface Serializer<T, K> {
    /**
     * Json serializes to String, Protobuf to byte[]; deserialize reverses serialize.
     */
    interface Json<T> extends Serializer<T, String> {
    }

    interface Protobuf<T> extends Serializer<T, byte[]> {
    }

    public abstract K serialize(T value);

    public abstract T deserialize(K value);
}
