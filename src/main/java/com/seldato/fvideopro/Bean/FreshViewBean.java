package com.seldato.fvideopro.Bean;

/**
 * Posted when the stored lists changed and every screen showing them should reload.
 */
public class FreshViewBean {
    private String value;

    public FreshViewBean(String value) {
        this.value = value;
    }
}
