// Stand-in for TuSDK's FilterWrap: the filter an engine switched to, by code, with its parameters. Submitting
// parameters has nothing to draw here; they stay as set.
package org.lasque.tusdk.core.seles.tusdk;

import org.lasque.tusdk.core.seles.SelesParameters;

public class FilterWrap {
    private final String code;
    private SelesParameters parameter;

    public FilterWrap(String code, SelesParameters parameter) {
        this.code = code;
        this.parameter = parameter;
    }

    public String getCode() {
        return code;
    }

    public SelesParameters getFilterParameter() {
        return parameter;
    }

    public void setFilterParameter(SelesParameters parameter) {
        this.parameter = parameter;
    }

    public void submitFilterParameter() {
    }
}
