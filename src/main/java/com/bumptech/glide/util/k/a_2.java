package com.bumptech.glide.util.k;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates pools that build new instances through a factory when they are empty and reset
 * instances when they are released.
 */
public final class a_2 {
    /**
     * Shared no-op resetter. One instance serves every element type because it never touches its
     * argument.
     */
    private static final g<Object> a =
            new g<Object>() {
                @Override
                public void a(@NonNull Object object) {
                    // Do nothing.
                }
            };

    /**
     * Returns a thread safe pool holding up to size instances, created by the factory when needed.
     */
    @NonNull
    public static <T extends f> Pools.Pool<T> a(int size, @NonNull d_2<T> factory) {
        // SynchronizedPool makes acquire and release thread safe; the wrapper adds no locking of
        // its own.
        return a(new Pools.SynchronizedPool<T>(size), factory);
    }

    /**
     * A thread safe list pool that saves up to 20 lists.
     */
    @NonNull
    public static <T> Pools.Pool<List<T>> b() {
        return a(20);
    }

    /**
     * A thread safe list pool that saves up to size lists.
     *
     * <p> The returned pool clears each list as it is returned to the pool.
     */
    @NonNull
    public static <T> Pools.Pool<List<T>> a(int size) {
        // Lists are cleared on release, so a list taken from this pool is always empty.
        return a(
                new Pools.SynchronizedPool<List<T>>(size), new d_2<List<T>>() {
                    @Override
                    @NonNull
                    public List<T> a() {
                        return new ArrayList<>();
                    }
                }, new g<List<T>>() {
                    @Override
                    public void a(@NonNull List<T> list) {
                        list.clear();
                    }
                });
    }

    @NonNull
    private static <T extends f> Pools.Pool<T> a(
            @NonNull Pools.Pool<T> pool, @NonNull d_2<T> factory) {
        // Instances of f get the no-op resetter; only their verifier is updated on each acquire
        // and release.
        return a(pool, factory, a_2.<T>a());
    }

    /**
     * Wraps the pool so that the factory creates missing instances and the resetter clears
     * instances on release.
     */
    @NonNull
    private static <T> Pools.Pool<T> a(
            @NonNull Pools.Pool<T> pool, @NonNull d_2<T> factory, @NonNull g<T> resetter) {
        return new e_2<T>(pool, factory, resetter);
    }

    @NonNull
    private static <T> g<T> a() {
        // The unchecked cast holds because the shared resetter ignores its argument whatever T is.
        @SuppressWarnings("unchecked")
        g<T> result = (g<T>) a;
        return result;
    }

    /**
     * Creates new instances for a pool.
     */
    public interface d_2<T> {
        T a();
    }

    /**
     * Cleans up the state of an instance before it is reused.
     */
    public interface g<T> {
        void a(@NonNull T object);
    }

    /**
     * An object whose recycled state is tracked while it moves in and out of a pool.
     */
    public interface f {
        @NonNull
        c_2 getVerifier();
    }

    private static final class e_2<T> implements Pools.Pool<T> {

        private final d_2<T> a;
        private final g<T> b;
        private final Pools.Pool<T> c;

        e_2(@NonNull Pools.Pool<T> pool, @NonNull d_2<T> factory,
            @NonNull g<T> resetter) {
            this.c = pool;
            this.a = factory;
            this.b = resetter;
        }

        @Override
        public T acquire() {
            T result = c.acquire();
            // An empty pool falls back to the factory, so acquire returns null only if the factory
            // does.
            if (result == null) {
                result = a.a();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // The verifier gets false on acquire and true on release, once per trip through the
            // pool.
            if (result instanceof f) {
                ((f) result).getVerifier().a(false);
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            if (instance instanceof f) {
                ((f) instance).getVerifier().a(true);
            }
            // Reset runs before the instance goes back into the pool, so no other thread can
            // acquire a half-reset object. If the pool is full, release returns false and the
            // reset instance is dropped.
            b.a(instance);
            return c.release(instance);
        }
    }
}
