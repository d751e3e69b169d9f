/*
 * Wraps a single string in one object; the constructor sets it and the setter replaces it with no
 * checks.
 */
package com.seldato.fvideopro.Bean;

public class CloseNotic{
    private String closeNotic;

    public CloseNotic(String closeNotic) {
        this.closeNotic = closeNotic;
    }

    public String getCloseNotic() {
        return closeNotic;
    }

    public void setCloseNotic(String closeNotic) {
        this.closeNotic = closeNotic;
    }
}
