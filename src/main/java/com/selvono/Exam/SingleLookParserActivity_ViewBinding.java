/*
 * Looks up the views of a SingleLookParserActivity layout under a root view, stores them in the
 * activity's fields, and sends clicks on four of those views to the activity's single
 * onViewClicked handler. The constructor must run before the activity reads any of these fields.
 * unbind clears them all and detaches the listeners, after which the instance cannot be used
 * again. Each lookup is required, so a missing id or a view of the wrong class makes Utils throw,
 * and the message names the field or method that needed it.
 */
package com.selvono.Exam;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.kaoyanzhijia.R;
import com.selvono.widget.NoScrollListView;

public class SingleLookParserActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SingleLookParserActivity target;

  /**
   * Holds the left_layout view so unbind can remove the click listener set on it; the three fields
   * below do the same for audio_start_image, start_video and recordNote.
   */
  private View view2131297518;

  private View view2131296455;

  private View view2131298310;

  private View view2131298104;

  /**
   * Uses the window's decor view as the root, so the whole activity hierarchy is searched and the
   * content view must already be set.
   */
  public SingleLookParserActivity_ViewBinding(SingleLookParserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SingleLookParserActivity_ViewBinding(final SingleLookParserActivity target, View source) {
    this.target = target;

    View view;
    target.sideMenu = Utils.findRequiredViewAsType(source, R.id.side_menu, "field 'sideMenu'", ImageView.class);
    // Found once and used twice, as a typed field and as a click source, so the view is cast
    // separately instead of looked up again.
    view = Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout' and method 'onViewClicked'");
    target.leftLayout = Utils.castView(view, R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
    view2131297518 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so rapid taps call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title id comes from butterknife's R class, not the app's, so the layout must use that
    // same id.
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.questionName = Utils.findRequiredViewAsType(source, R.id.question_name, "field 'questionName'", TextView.class);
    target.questionList = Utils.findRequiredViewAsType(source, R.id.question_list, "field 'questionList'", NoScrollListView.class);
    target.rightAnswer = Utils.findRequiredViewAsType(source, R.id.right_answer, "field 'rightAnswer'", TextView.class);
    target.myAnswer = Utils.findRequiredViewAsType(source, R.id.my_answer, "field 'myAnswer'", TextView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    target.myAnswerLayout = Utils.findRequiredViewAsType(source, R.id.my_answer_layout, "field 'myAnswerLayout'", LinearLayout.class);
    target.questionParser = Utils.findRequiredViewAsType(source, R.id.question_parser, "field 'questionParser'", TextView.class);
    target.questionNote = Utils.findRequiredViewAsType(source, R.id.question_note, "field 'questionNote'", TextView.class);
    target.answerLayout = Utils.findRequiredViewAsType(source, R.id.answerLayout, "field 'answerLayout'", LinearLayout.class);
    target.discussMyAnswer = Utils.findRequiredViewAsType(source, R.id.discuss_myAnswer, "field 'discussMyAnswer'", TextView.class);
    target.discussLayout = Utils.findRequiredViewAsType(source, R.id.discuss_layout, "field 'discussLayout'", LinearLayout.class);
    target.completionNull = Utils.findRequiredViewAsType(source, R.id.completion_null, "field 'completionNull'", TextView.class);
    target.completionListView = Utils.findRequiredViewAsType(source, R.id.completionListView, "field 'completionListView'", NoScrollListView.class);
    target.completionLayout = Utils.findRequiredViewAsType(source, R.id.completion_layout, "field 'completionLayout'", LinearLayout.class);
    target.completionParserList = Utils.findRequiredViewAsType(source, R.id.completion_parser_list, "field 'completionParserList'", NoScrollListView.class);
    // Bound as a WebView, so the view with this id in the layout must be a WebView or the cast
    // fails.
    target.analysisName = Utils.findRequiredViewAsType(source, R.id.analysis_name, "field 'analysisName'", WebView.class);
    target.typeImage = Utils.findRequiredViewAsType(source, R.id.typeImage, "field 'typeImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.recordNote, "field 'recordNote' and method 'onViewClicked'");
    target.recordNote = Utils.castView(view, R.id.recordNote, "field 'recordNote'", TextView.class);
    view2131298104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click source: no field of the activity receives this view, so view2131296455 is its
    // only reference here.
    view = Utils.findRequiredView(source, R.id.audio_start_image, "method 'onViewClicked'");
    view2131296455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for start_video; onViewClicked receives all four views and must tell them apart
    // by their ids.
    view = Utils.findRequiredView(source, R.id.start_video, "method 'onViewClicked'");
    view2131298310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears target first, so a repeated call fails at once instead of nulling the
    // fields twice.
    SingleLookParserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sideMenu = null;
    target.leftLayout = null;
    target.title = null;
    target.questionName = null;
    target.questionList = null;
    target.rightAnswer = null;
    target.myAnswer = null;
    target.rightImage = null;
    target.myAnswerLayout = null;
    target.questionParser = null;
    target.questionNote = null;
    target.answerLayout = null;
    target.discussMyAnswer = null;
    target.discussLayout = null;
    target.completionNull = null;
    target.completionListView = null;
    target.completionLayout = null;
    target.completionParserList = null;
    target.analysisName = null;
    target.typeImage = null;
    target.recordNote = null;

    // Each anonymous listener captures target, so removing the listeners keeps these views from
    // holding callbacks into the activity after unbind.
    view2131297518.setOnClickListener(null);
    view2131297518 = null;
    view2131298104.setOnClickListener(null);
    view2131298104 = null;
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131298310.setOnClickListener(null);
    view2131298310 = null;
  }
}
