/*
 * Lets the user pick tags from a filterable list and add new ones, then returns the selection to
 * the caller. initView sets up the toolbar and passes tagsSubject updates to ScreenUpdateObserver.
 * It then hands the incoming "data" extra to the view model's checkArg. Typing filters the adapter
 * until a tag is added through the add button, which saves the text, clears the field and hides
 * the keyboard. Pressing back sends the view model's selected entries back as the result.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.add.tags

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import activity.BaseActivity
import app.screen.BindScreen
import app.tags.BackPressListener
import app.tags.ItemListParcelable
import app.tags.TagListParcelable
import app.tags.TagViewModel
import app.callbacks.ScreenUpdateObserver
import butterknife.BindView
import butterknife.OnClick
import com.zalnotec.diarymylife.journal.diarywithlock.R
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.`TagUI$SelectTagHolder`
import adapter.ItemAdapter

@BindScreen(
    layout = R.layout.activity_add_tag,
    viewModel = TagViewModel::class
)
class AddTagActivity : BaseActivity<TagViewModel>() {
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.buttonAdd)
    lateinit var buttonAdd: View

    @BindView(R.id.edit)
    lateinit var edit: EditText

    companion object {
        /**
         * Passed to checkArg next to the incoming extra in initView.
         */
        @JvmField
        val defaultValue = 0
    }

    @JvmField
    var adapter: ItemAdapter<`TagUI$SelectTagHolder`>? = null

    @JvmField
    var isLoading = false

    // Once a tag has been added, typing no longer filters the list
    var suppressFilter = false

    override fun setupTextWatcher() {
        edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Each change passes the whole current text, not just the edited part, so the
                // filter always matches the full query.
                if (adapter == null || suppressFilter) return
                adapter!!.addFilter(charSequence.toString())
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        toolbar.setNavigationOnClickListener(BackPressListener(this))
        // ScreenUpdateObserver receives this activity, and tagsSubject is observed with this
        // activity as the owner.
        viewModel.tagsSubject.observe(this, ScreenUpdateObserver(this))
        // checkArg gets null when there is no intent; otherwise it gets the "data" extra, which is
        // null if the caller sent none.
        viewModel.checkArg(if (intent != null) intent.getParcelableExtra("data") as ItemListParcelable? else null, defaultValue)
    }

    override fun onBackPressed() {
        val intent = Intent()
        // The result reuses the "data" key but carries a TagListParcelable, not the incoming
        // ItemListParcelable.
        intent.putExtra("data", TagListParcelable(viewModel.getSelectedEntries()))
        setResult(RESULT_OK, intent)
        // The result is set before super.onBackPressed, so it is in place when the activity
        // finishes.
        super.onBackPressed()
    }

    @OnClick(R.id.buttonAdd)
    fun onViewClicked() {
        // Set first, so clearing the text below does not trigger a new filter through
        // onTextChanged.
        suppressFilter = true
        // The typed filter is dropped, so the reloaded list shows every tag again
        adapter?.setFilter("")

        // The typed text is read here, before edit is cleared two lines later.
        viewModel.tagsToDb(edit.getText().toString())
        buttonAdd.setVisibility(View.GONE)
        edit.setText("")

        // Hide the soft keyboard from the focused view, if there is one
        val focusedView = getCurrentFocus() ?: return
        try {
            val inputManager: InputMethodManager =
                focusedView.getContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

            // Flag 0 hides the keyboard with no extra conditions. A failure is only logged, so the
            // tag has already been saved.
            inputManager.hideSoftInputFromWindow(
                focusedView.getWindowToken(), 0
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
