package categories

/** Whether tapping a notification action brings the app to the foreground or not. */
enum class ActionState {
    ACTION_STATE_FOREGROUND,
    ACTION_STATE_BACKGROUND,
}
