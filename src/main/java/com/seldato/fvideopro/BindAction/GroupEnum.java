/*
 * The groups into which ActionEnum sorts its quick actions.
 */
package com.seldato.fvideopro.BindAction;

public enum GroupEnum {
    douyin, kuaishou
}
