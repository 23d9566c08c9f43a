/*
 * Forwards target, tolerance and position updates to a BalanceComponent. setBalance must be called
 * before any other method, because each one uses the stored component.
 */
package com.peltenia.kforce.presenters;

import com.peltenia.kforce.models.Difficulty;
import com.peltenia.kforce.services.StaticDistributionExerciseDifficultyParametersCalculator;
import com.peltenia.kforce.views.components.balanceComponent.BalanceComponent;

public class BalanceComponentPresenter {

    private BalanceComponent balance;

    public void setTargetDistribution(float targetPoint) {
        balance.setTargetPoint(targetPoint);
    }

    public void setTargetDifficulty(Difficulty difficulty) {
        // The calculator turns the difficulty into a divergence value, which is passed to the
        // component as its target tolerance.
        float difficultyDivergence = StaticDistributionExerciseDifficultyParametersCalculator.getDifficultyDivergence(difficulty);
        balance.setTargetTolerance(difficultyDivergence);
    }

    public BalanceComponent getBalance() {
        return balance;
    }

    public void setPosition(float position){
        balance.setPosition(position);
    }

    public void resetPosition(){
        // Sets the position equal to the component's current target point.
        balance.setPosition(balance.getTargetPoint());
    }

    public void setBalance(BalanceComponent balance) {
        this.balance = balance;
    }
}
