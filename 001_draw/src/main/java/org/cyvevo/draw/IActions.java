/*
 * Callback through which toolbar buttons send string commands to a panel.
 */
package org.cyvevo.draw;

public interface IActions {
    public abstract void CallAction(String func);
}
