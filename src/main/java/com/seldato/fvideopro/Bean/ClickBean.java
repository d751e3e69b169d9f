package com.seldato.fvideopro.Bean;

/**
 * Posted on every scroll tick of a teleprompter.
 */
public class ClickBean {
    private String value;

    public ClickBean(String value) {
        this.value = value;
    }
}
