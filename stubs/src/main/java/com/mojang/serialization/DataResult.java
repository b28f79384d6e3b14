// Stand-in for Mojang's DataFixerUpper (not served here): a value or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;

/**
 * Holds no partial result beside an error, unlike DataFixerUpper's DataResult, whose errors may
 * carry one.
 */
public final class DataResult<R> {
    private final R value;
    private final String error;

    private DataResult(R value, String error) { this.value = value; this.error = error; }

    public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
    public static <R> DataResult<R> error(String message) { return new DataResult<>(null, message); }

    public boolean isSuccess() { return error == null; }
    public boolean isError() { return error != null; }
    public Optional<R> result() { return error == null ? Optional.ofNullable(value) : Optional.empty(); }
    public Optional<String> error() { return Optional.ofNullable(error); }

    /** A mapping that throws, or gives null, turns the result into an error. */
    public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
        if (error != null) return error(error);
        try {
            // DataFixerUpper's map lets such an exception escape and keeps a null as a success.
            T mapped = function.apply(value);
            return mapped == null ? error("No value for " + value) : success(mapped);
        } catch (RuntimeException e) {
            return error(e.getMessage() == null ? e.toString() : e.getMessage());
        }
    }

    public <T> DataResult<T> flatMap(Function<? super R, DataResult<T>> function) {
        return error != null ? error(error) : function.apply(value);
    }

    public R getOrThrow() {
        if (error != null) throw new IllegalStateException(error);
        return value;
    }

    @Override public String toString() { return error == null ? "DataResult[" + value + "]" : "DataResult.Error[" + error + "]"; }
}
