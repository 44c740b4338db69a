// Stand-in for TuSDK's SelesParameters: the adjustable arguments of a filter, each a value from 0 to 1.
package org.lasque.tusdk.core.seles;

import java.util.ArrayList;
import java.util.List;

public class SelesParameters {
    public static class FilterArg {
        private final String key;
        private float precentValue;

        public FilterArg(String key, float precentValue) {
            this.key = key;
            setPrecentValue(precentValue);
        }

        public String getKey() {
            return key;
        }

        public boolean equalsKey(String key) {
            return this.key.equals(key);
        }

        public float getPrecentValue() {
            return precentValue;
        }

        public void setPrecentValue(float value) {
            precentValue = Math.max(0f, Math.min(1f, value));
        }
    }

    private final List<FilterArg> args = new ArrayList<>();

    public void appendFloatArg(String key, float value) {
        args.add(new FilterArg(key, value));
    }

    public List<FilterArg> getArgs() {
        return args;
    }

    /** Sets the argument with that key; a key the filter does not have is ignored. */
    public void setFilterArg(String key, float value) {
        for (FilterArg arg : args) {
            if (arg.equalsKey(key)) {
                arg.setPrecentValue(value);
            }
        }
    }
}
