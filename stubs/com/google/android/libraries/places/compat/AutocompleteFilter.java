/*
 * Stand-in for Places compat (com.google.android.libraries.places:places-compat, not served here):
 * the filter of a prediction request. The stand-in's client does not apply it.
 */
package com.google.android.libraries.places.compat;

public final class AutocompleteFilter {

    private AutocompleteFilter() {
    }

    public static final class Builder {

        public Builder setCountry(String country) {
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter();
        }
    }
}
