/*
 * Keeps one active automation editor in a static slot so any screen can reach it, and reports the
 * editor's kind from its runtime class. Callers start an editor, read it back through
 * currentEditor, and clear it when done.
 */
package app.rules.editor

class EditorHolder {
    companion object {
        private var editor:AutomationNavigator?=null

        @JvmStatic
        val editorType:AutomationNavigator.AutomationType
            get() {
                // Branches are tested in order, so the first matching class wins; a null editor or
                // an unlisted class yields UNDEFINED.
                return when (editor) {
                    is SceneEditor->AutomationNavigator.AutomationType.SCENES
                    is TimeBasedRuleEditor->AutomationNavigator.AutomationType.TIMEBASED
                    is ActionRuleEditor->AutomationNavigator.AutomationType.BUTTON
                    is HolidayModeRuleEditor->AutomationNavigator.AutomationType.HOLIDAY
                    is GigasetAlarmRuleEditor->AutomationNavigator.AutomationType.GIGASET
                    is SensorRulePresenter->AutomationNavigator.AutomationType.SENSOR
                    else-> AutomationNavigator.AutomationType.UNDEFINED
                }
            }

        @JvmStatic
        val currentEditor:AutomationNavigator? get() = editor
        @JvmStatic
        fun <T: AutomationNavigator?>startEditor(iEditor: T) {
            // Stored before onInitialScreen runs, so currentEditor already returns this editor
            // during that call; passing null just empties the slot.
            editor=iEditor
            editor?.onInitialScreen()
        }

        fun clearEditor(){
            editor=null
        }
    }
}
