/*
 * Shows a question's options as radio buttons in an AlertDialog and passes the tapped option's
 * title, with its Question, to a listener. The title, question and preselected index travel in the
 * fragment arguments built by create(), which onCreateDialog reads back. The listener is set
 * separately through setOnSelectionListener. Choosing an option notifies the listener and then
 * closes the dialog half a second later; the cancel button closes it without notifying anyone.
 */
package com.fendavel.lib.flexible_form.android.views

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fendavel.lib.flexible_form.R
import com.fendavel.lib.flexible_form.models.Question
import java.util.Timer
import java.util.TimerTask

class RadioGroupDialog: DialogFragment() {

    /**
     * Not kept in the arguments, so it exists only on the instance it was set on; while it is
     * null, selections are not reported.
     */
    private var listener: RadioGroupDialogListener? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the Builder class for convenient dialog construction
        val builder = AlertDialog.Builder(activity)
        // Get the layout inflater
        val inflater = activity?.layoutInflater

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout

        val dialogView = inflater?.inflate(R.layout.dialog_radiogroup, null)
        val radioGroup = dialogView?.findViewById<RadioGroup>(R.id.dialog_radiogroup)
        val question = this.arguments?.getSerializable(QUESTION_KEY) as Question
        dialogView?.findViewById<TextView>(R.id.radiogroup_dialog_title)?.text = this.arguments?.getString(TITLE_KEY)
        val params = RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // One params object with the big_margin top margin is shared by every button.
        params.topMargin = this.resources.getDimension(R.dimen.big_margin).toInt()
        radioGroup?.apply {
            question.options.forEachIndexed { index, option ->
                this.addView(RadioButton(context).apply {
                    text = option.title
                    id = index
                    // Button ids and SELECTED are both zero-based positions, so the -1 stored for
                    // no selection matches no button; missing arguments give null, which also
                    // matches none.
                    isChecked = index == this@RadioGroupDialog.arguments?.getInt(SELECTED)
                    layoutParams = params
                    textSize = 16f
                    setPadding(context.resources.getDimension(R.dimen.standard_margin).toInt(), 0, 0, 0)
                    setOnCheckedChangeListener { compoundButton, b ->
                        if(b) {
                            // Passes the button's visible title rather than the option's value, so
                            // a listener that needs the value must look it up by title.
                            listener?.onRadioGroupSelection(compoundButton?.text.toString(), question)
                            // Dismissal runs 500 ms later on a Timer thread, when the screen may
                            // already have saved its state.
                            Timer().schedule(object: TimerTask() {
                                override fun run() {
                                    this@RadioGroupDialog.dismissAllowingStateLoss()
                                }
                            }, 500L)
                        }
                    }
                })
            }
        }
        builder.setView(dialogView)
            // Add the cancel button
            .setNegativeButton(R.string.button_cancel) { _, _ ->
                this@RadioGroupDialog.dismiss()
            }
        return builder.create().apply {
            window?.setBackgroundDrawableResource(R.color.white)
        }
    }

    companion object {
        const val SELECTED = "selected"
        const val QUESTION_KEY = "question key"
        const val TITLE_KEY = "title key"
        /**
         * A null selection is stored as -1 because a Bundle int cannot hold null.
         */
        fun create(title: String, question: Question, selected: Int?) = RadioGroupDialog().apply {
            val args = Bundle().apply{
                putString(TITLE_KEY, title)
                putSerializable(QUESTION_KEY, question)
                if(selected != null) {
                    putInt(SELECTED, selected)
                } else {
                    putInt(SELECTED, -1)
                }
            }
            arguments = args
        }
    }

    internal fun setOnSelectionListener(listener: RadioGroupDialogListener){
        this.listener = listener
    }

}
