package be.evvaria.meridianbet.core.usecase.model;

import java.util.HashMap;

/** A system bet to play: the chosen system, the stake of each combination and the overall stake. */
public final class PlaySystemInSystemValue {
    private final Object selectedSystem;
    private final HashMap<Object, Object> systemsInSystemAmount;
    private double amount;

    public PlaySystemInSystemValue(Object selectedSystem, HashMap<Object, Object> systemsInSystemAmount) {
        this.selectedSystem = selectedSystem;
        this.systemsInSystemAmount = systemsInSystemAmount;
    }

    public Object getSelectedSystem() {
        return selectedSystem;
    }

    public HashMap<Object, Object> getSystemsInSystemAmount() {
        return systemsInSystemAmount;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
