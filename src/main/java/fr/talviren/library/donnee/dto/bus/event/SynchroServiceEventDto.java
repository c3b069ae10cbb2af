/*
 * Describes a synchronisation event: overall sync state, in-progress flag, database state, a user
 * action string, and a progress counter with its maximum. Only the in-progress field has a
 * non-null default, UNKNOWN; the other state fields start null and both counters start at zero.
 */
package fr.talviren.library.donnee.dto.bus.event;

import fr.talviren.library.donnee.constante.synchronisation.DataBaseStat;
import fr.talviren.library.donnee.constante.synchronisation.SynchronisationInProgress;
import fr.talviren.library.donnee.constante.synchronisation.SynchronisationStat;

public class SynchroServiceEventDto {
    private SynchronisationStat.State synchronisationStat = null;
    private SynchronisationInProgress.InProgress synchroInProgress = SynchronisationInProgress.InProgress.UNKNOWN;
    private DataBaseStat.State dataBaseState = null;
    private String userAction = null;
    /**
     * progressValue and maxValue are separate ints with no relation enforced here, so a reader
     * computing a ratio has to handle a maxValue of zero; for example, 5 of 0 would divide by zero
     * in integer arithmetic.
     */
    private int progressValue;
    private int maxValue;


    public int getProgressValue() {
        return progressValue;
    }

    public void setProgressValue(int progressValue) {
        this.progressValue = progressValue;
    }


    public String getUserAction() {
        return userAction;
    }

    public void setUserAction(String userAction) {
        this.userAction = userAction;
    }

    public DataBaseStat.State getDataBaseState() {
        return dataBaseState;
    }

    public void setDataBaseState(DataBaseStat.State dataBaseState) {
        this.dataBaseState = dataBaseState;
    }

    public SynchronisationInProgress.InProgress getSynchroInProgress() {
        return synchroInProgress;
    }

    public void setSynchroInProgress(SynchronisationInProgress.InProgress synchroInProgress) {
        this.synchroInProgress = synchroInProgress;
    }

    public SynchronisationStat.State getSynchronisationStat() {
        return synchronisationStat;
    }

    public void setSynchronisationStat(SynchronisationStat.State synchronisationStat) {
        this.synchronisationStat = synchronisationStat;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }
}
