/*
 * Gives null-tolerant equality, array hashing and a builder that assembles a string of the form
 * ClassName{name=value, ...}. Each entry is turned into text when add is called, so later changes
 * to a value do not show in the result.
 */
package com.sollemex.api.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 对象判等帮助类
 */
public final class ObjectEquals {

    /**
     * True when both arguments are the same reference or both are null. A null a with a non-null b
     * gives false without calling equals.
     */
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static int hashCode(Object[] objects) {
        return Arrays.hashCode(objects);
    }

    public static ToStringHelper builder(Object target) {
        return new ToStringHelper(target);
    }

    public static final class ToStringHelper {
        private final Object target;
        private final List<String> entries;

        private ToStringHelper(Object target) {
            this.target = ObjectChecker.checkNotNull(target);
            this.entries = new ArrayList<>();
        }

        public ToStringHelper add(String name, Object value) {
            this.entries.add(ObjectChecker.checkNotNull(name) + "=" + value);
            return this;
        }

        @Override
        public String toString() {
            // Example: a Point target with add("x", 1) and add("y", null) gives Point{x=1,
            // y=null}. With no entries it gives Point{}.
            StringBuilder builder = new StringBuilder(100).append(this.target.getClass().getSimpleName()).append('{');
            int j = this.entries.size();
            for (int i = 0; ; i += 1) {
                if (i >= j)
                    return builder.append('}').toString();
                builder.append(this.entries.get(i));
                if (i < j - 1)
                    builder.append(", ");
            }
        }
    }
}
