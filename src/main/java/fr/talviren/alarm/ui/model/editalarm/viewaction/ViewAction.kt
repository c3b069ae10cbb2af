package fr.talviren.alarm.ui.model.editalarm.viewaction

/**
 * One-shot events for the edit alarm screen; being sealed lets a `when` over them stay exhaustive
 * without an else branch.
 */
sealed class ViewAction {
    /** Alarm's time picker dialog update. */
    data class OnDisplayChooseTime(
        val hour: Int,
        val minute: Int
    ) : ViewAction()

    /** An alarm has been created. */
    data class OnAlarmCreated(
        val alarmCustomValue: String?,
        val hour: Int,
        val minute: Int
    ) : ViewAction()

    /** The current alarm has been deleted. */
    object OnAlarmDeleted: ViewAction()
}
