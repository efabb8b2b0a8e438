/*
 * Turns a layout resource id plus the root view of an inflated layout into the matching binding
 * object for each of this module's 37 layouts, and answers the reverse and name lookups that the
 * data binding runtime asks of a mapper. A static SparseIntArray translates each resource id into
 * a private code from 1 to 37, and getDataBinder switches on that code, then requires the view's
 * tag to equal the expected "layout/..._0" string before it builds the binding class. getLayoutId
 * goes the other way, from that same tag string to the resource id, through a HashMap filled with
 * identical strings. convertBrIdToString maps small variable ids to their names, and
 * collectDependencies returns the other mappers that are consulted alongside this one. All tables
 * are filled in static initializers, and the methods shown only read them afterward.
 */
package com.selvono.kaoyanzhijia.examination;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvono.kaoyanzhijia.examination.databinding.ExamDialogFragmentCorrectionBindingImpl;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentAnswerBindingImpl;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentAnswerSheetBindingImpl;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentCollectionBindingImpl;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentCollectionDetailBindingImpl;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentCollectionKnowledgeBindingImpl;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentDebugBindingImpl;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentDidRecordBindingImpl;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentExerciseReportBindingImpl;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentFreePaperBindingImpl;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentGuideBindingImpl;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentInformationBindingImpl;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentInformationDetailBindingImpl;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentKnowledgeExerciseBindingImpl;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentMakeOwnPaperBindingImpl;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentMyTestPagerBindingImpl;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentNotesBindingImpl;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentPaperSummaryBindingImpl;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentPayResultBindingImpl;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentPaymentBindingImpl;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentSelectClassBindingImpl;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentTestPagerBindingImpl;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentTypeAnalysisBindingImpl;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentTypeClozeBindingImpl;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentTypeDiscourseBindingImpl;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentTypeFillBlankBindingImpl;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentTypeSingleBindingImpl;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentWebBindingImpl;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentWrongQuestionBindingImpl;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentWrongQuestionDetailBindingImpl;
import com.selvono.kaoyanzhijia.examination.databinding.ExamFragmentWrongQuestionKnowledgeBindingImpl;
import com.selvono.kaoyanzhijia.examination.databinding.ExamItemAnswerSheetBindingImpl;
import com.selvono.kaoyanzhijia.examination.databinding.ExamItemAnswerSheetTitleBindingImpl;
import com.selvono.kaoyanzhijia.examination.databinding.ExamItemExerciseReportBindingImpl;
import com.selvono.kaoyanzhijia.examination.databinding.ExamItemExerciseReportTitleBindingImpl;
import com.selvono.kaoyanzhijia.examination.databinding.ExamItemFillBlankBindingImpl;
import com.selvono.kaoyanzhijia.examination.databinding.ExamItemQuestionModeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each method answers only for layouts listed in this class: unknown ids and tags give null or 0,
 * so another mapper can handle them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private codes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder relies on that 0 to mean the layout does not belong to this module.
   */
  private static final int LAYOUT_EXAMDIALOGFRAGMENTCORRECTION = 1;

  private static final int LAYOUT_EXAMFRAGMENTANSWER = 2;

  private static final int LAYOUT_EXAMFRAGMENTANSWERSHEET = 3;

  private static final int LAYOUT_EXAMFRAGMENTCOLLECTION = 4;

  private static final int LAYOUT_EXAMFRAGMENTCOLLECTIONDETAIL = 5;

  private static final int LAYOUT_EXAMFRAGMENTCOLLECTIONKNOWLEDGE = 6;

  private static final int LAYOUT_EXAMFRAGMENTDEBUG = 7;

  private static final int LAYOUT_EXAMFRAGMENTDIDRECORD = 8;

  private static final int LAYOUT_EXAMFRAGMENTEXERCISEREPORT = 9;

  private static final int LAYOUT_EXAMFRAGMENTFREEPAPER = 10;

  private static final int LAYOUT_EXAMFRAGMENTGUIDE = 11;

  private static final int LAYOUT_EXAMFRAGMENTINFORMATION = 12;

  private static final int LAYOUT_EXAMFRAGMENTINFORMATIONDETAIL = 13;

  private static final int LAYOUT_EXAMFRAGMENTKNOWLEDGEEXERCISE = 14;

  private static final int LAYOUT_EXAMFRAGMENTMAKEOWNPAPER = 15;

  private static final int LAYOUT_EXAMFRAGMENTMYTESTPAGER = 16;

  private static final int LAYOUT_EXAMFRAGMENTNOTES = 17;

  private static final int LAYOUT_EXAMFRAGMENTPAPERSUMMARY = 18;

  private static final int LAYOUT_EXAMFRAGMENTPAYRESULT = 19;

  private static final int LAYOUT_EXAMFRAGMENTPAYMENT = 20;

  private static final int LAYOUT_EXAMFRAGMENTSELECTCLASS = 21;

  private static final int LAYOUT_EXAMFRAGMENTTESTPAGER = 22;

  private static final int LAYOUT_EXAMFRAGMENTTYPEANALYSIS = 23;

  private static final int LAYOUT_EXAMFRAGMENTTYPECLOZE = 24;

  private static final int LAYOUT_EXAMFRAGMENTTYPEDISCOURSE = 25;

  private static final int LAYOUT_EXAMFRAGMENTTYPEFILLBLANK = 26;

  private static final int LAYOUT_EXAMFRAGMENTTYPESINGLE = 27;

  private static final int LAYOUT_EXAMFRAGMENTWEB = 28;

  private static final int LAYOUT_EXAMFRAGMENTWRONGQUESTION = 29;

  private static final int LAYOUT_EXAMFRAGMENTWRONGQUESTIONDETAIL = 30;

  private static final int LAYOUT_EXAMFRAGMENTWRONGQUESTIONKNOWLEDGE = 31;

  private static final int LAYOUT_EXAMITEMANSWERSHEET = 32;

  private static final int LAYOUT_EXAMITEMANSWERSHEETTITLE = 33;

  private static final int LAYOUT_EXAMITEMEXERCISEREPORT = 34;

  private static final int LAYOUT_EXAMITEMEXERCISEREPORTTITLE = 35;

  private static final int LAYOUT_EXAMITEMFILLBLANK = 36;

  /**
   * Highest code, 37, equals the number of layouts, which is also the initial size given to both
   * lookup tables below.
   */
  private static final int LAYOUT_EXAMITEMQUESTIONMODE = 37;

  /**
   * Maps an R.layout resource id to one of the codes above. Only the static block writes to it,
   * and it is read on every getDataBinder call. The 37 is a starting capacity; SparseIntArray
   * grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // Each put pairs a resource id with its code. A layout left out here is never reached by the
    // switch, so getDataBinder silently returns null for it instead of throwing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_dialog_fragment_correction, LAYOUT_EXAMDIALOGFRAGMENTCORRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_fragment_answer, LAYOUT_EXAMFRAGMENTANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_fragment_answer_sheet, LAYOUT_EXAMFRAGMENTANSWERSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_fragment_collection, LAYOUT_EXAMFRAGMENTCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_fragment_collection_detail, LAYOUT_EXAMFRAGMENTCOLLECTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_fragment_collection_knowledge, LAYOUT_EXAMFRAGMENTCOLLECTIONKNOWLEDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_fragment_debug, LAYOUT_EXAMFRAGMENTDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_fragment_did_record, LAYOUT_EXAMFRAGMENTDIDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_fragment_exercise_report, LAYOUT_EXAMFRAGMENTEXERCISEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_fragment_free_paper, LAYOUT_EXAMFRAGMENTFREEPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_fragment_guide, LAYOUT_EXAMFRAGMENTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_fragment_information, LAYOUT_EXAMFRAGMENTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_fragment_information_detail, LAYOUT_EXAMFRAGMENTINFORMATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_fragment_knowledge_exercise, LAYOUT_EXAMFRAGMENTKNOWLEDGEEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_fragment_make_own_paper, LAYOUT_EXAMFRAGMENTMAKEOWNPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_fragment_my_test_pager, LAYOUT_EXAMFRAGMENTMYTESTPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_fragment_notes, LAYOUT_EXAMFRAGMENTNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_fragment_paper_summary, LAYOUT_EXAMFRAGMENTPAPERSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_fragment_pay_result, LAYOUT_EXAMFRAGMENTPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_fragment_payment, LAYOUT_EXAMFRAGMENTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_fragment_select_class, LAYOUT_EXAMFRAGMENTSELECTCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_fragment_test_pager, LAYOUT_EXAMFRAGMENTTESTPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_fragment_type_analysis, LAYOUT_EXAMFRAGMENTTYPEANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_fragment_type_cloze, LAYOUT_EXAMFRAGMENTTYPECLOZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_fragment_type_discourse, LAYOUT_EXAMFRAGMENTTYPEDISCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_fragment_type_fill_blank, LAYOUT_EXAMFRAGMENTTYPEFILLBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_fragment_type_single, LAYOUT_EXAMFRAGMENTTYPESINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_fragment_web, LAYOUT_EXAMFRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_fragment_wrong_question, LAYOUT_EXAMFRAGMENTWRONGQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_fragment_wrong_question_detail, LAYOUT_EXAMFRAGMENTWRONGQUESTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_fragment_wrong_question_knowledge, LAYOUT_EXAMFRAGMENTWRONGQUESTIONKNOWLEDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_item_answer_sheet, LAYOUT_EXAMITEMANSWERSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_item_answer_sheet_title, LAYOUT_EXAMITEMANSWERSHEETTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_item_exercise_report, LAYOUT_EXAMITEMEXERCISEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_item_exercise_report_title, LAYOUT_EXAMITEMEXERCISEREPORTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_item_fill_blank, LAYOUT_EXAMITEMFILLBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_item_question_mode, LAYOUT_EXAMITEMQUESTIONMODE);
  }

  /**
   * Builds the binding for one root view. Example: layoutId R.layout.exam_fragment_notes looks up
   * code 17, the tag must equal "layout/exam_fragment_notes_0", and an
   * ExamFragmentNotesBindingImpl wrapping the view is returned. A layout id from another module
   * looks up 0 and ends in null. A known id with a missing or different tag throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Default 0 from SparseIntArray.get marks an id that this mapper does not know.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Guarding here keeps the tag check below from firing on views of layouts that this mapper
    // does not handle.
    if(localizedLayoutId > 0) {
      // Tag is read once and reused by whichever case runs; it must be set on the root view before
      // this call.
      final Object tag = view.getTag();
      // Null tag fails with a RuntimeException before the switch, so a known layout without a tag
      // never quietly returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag to one fixed string, build that layout's
      // binding on a match, or throw IllegalArgumentException naming the layout and the received
      // tag. No case falls through to the next one.
      switch(localizedLayoutId) {
        case  LAYOUT_EXAMDIALOGFRAGMENTCORRECTION: {
          // Calling equals on the literal tolerates a tag of any type: a non-String tag simply
          // fails to match and reaches the throw. This literal must stay identical to its key in
          // InnerLayoutIdLookup, or getLayoutId and this check disagree.
          if ("layout/exam_dialog_fragment_correction_0".equals(tag)) {
            return new ExamDialogFragmentCorrectionBindingImpl(component, view);
          }
          // Example: the right layout id with the tag "layout/exam_fragment_answer_0" lands here,
          // and the exception message quotes that received tag.
          throw new IllegalArgumentException("The tag for exam_dialog_fragment_correction is invalid. Received: " + tag);
        }
        // Codes 2 to 31 repeat the pattern for the exam_fragment_ layouts, one case per constant,
        // in the same order as the static block.
        case  LAYOUT_EXAMFRAGMENTANSWER: {
          if ("layout/exam_fragment_answer_0".equals(tag)) {
            return new ExamFragmentAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_fragment_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMFRAGMENTANSWERSHEET: {
          if ("layout/exam_fragment_answer_sheet_0".equals(tag)) {
            return new ExamFragmentAnswerSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_fragment_answer_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMFRAGMENTCOLLECTION: {
          if ("layout/exam_fragment_collection_0".equals(tag)) {
            return new ExamFragmentCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_fragment_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMFRAGMENTCOLLECTIONDETAIL: {
          if ("layout/exam_fragment_collection_detail_0".equals(tag)) {
            return new ExamFragmentCollectionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_fragment_collection_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMFRAGMENTCOLLECTIONKNOWLEDGE: {
          if ("layout/exam_fragment_collection_knowledge_0".equals(tag)) {
            return new ExamFragmentCollectionKnowledgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_fragment_collection_knowledge is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMFRAGMENTDEBUG: {
          if ("layout/exam_fragment_debug_0".equals(tag)) {
            return new ExamFragmentDebugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_fragment_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMFRAGMENTDIDRECORD: {
          if ("layout/exam_fragment_did_record_0".equals(tag)) {
            return new ExamFragmentDidRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_fragment_did_record is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMFRAGMENTEXERCISEREPORT: {
          if ("layout/exam_fragment_exercise_report_0".equals(tag)) {
            return new ExamFragmentExerciseReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_fragment_exercise_report is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMFRAGMENTFREEPAPER: {
          if ("layout/exam_fragment_free_paper_0".equals(tag)) {
            return new ExamFragmentFreePaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_fragment_free_paper is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMFRAGMENTGUIDE: {
          if ("layout/exam_fragment_guide_0".equals(tag)) {
            return new ExamFragmentGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_fragment_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMFRAGMENTINFORMATION: {
          if ("layout/exam_fragment_information_0".equals(tag)) {
            return new ExamFragmentInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_fragment_information is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMFRAGMENTINFORMATIONDETAIL: {
          if ("layout/exam_fragment_information_detail_0".equals(tag)) {
            return new ExamFragmentInformationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_fragment_information_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMFRAGMENTKNOWLEDGEEXERCISE: {
          if ("layout/exam_fragment_knowledge_exercise_0".equals(tag)) {
            return new ExamFragmentKnowledgeExerciseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_fragment_knowledge_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMFRAGMENTMAKEOWNPAPER: {
          if ("layout/exam_fragment_make_own_paper_0".equals(tag)) {
            return new ExamFragmentMakeOwnPaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_fragment_make_own_paper is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMFRAGMENTMYTESTPAGER: {
          if ("layout/exam_fragment_my_test_pager_0".equals(tag)) {
            return new ExamFragmentMyTestPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_fragment_my_test_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMFRAGMENTNOTES: {
          if ("layout/exam_fragment_notes_0".equals(tag)) {
            return new ExamFragmentNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_fragment_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMFRAGMENTPAPERSUMMARY: {
          if ("layout/exam_fragment_paper_summary_0".equals(tag)) {
            return new ExamFragmentPaperSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_fragment_paper_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMFRAGMENTPAYRESULT: {
          if ("layout/exam_fragment_pay_result_0".equals(tag)) {
            return new ExamFragmentPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_fragment_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMFRAGMENTPAYMENT: {
          if ("layout/exam_fragment_payment_0".equals(tag)) {
            return new ExamFragmentPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_fragment_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMFRAGMENTSELECTCLASS: {
          if ("layout/exam_fragment_select_class_0".equals(tag)) {
            return new ExamFragmentSelectClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_fragment_select_class is invalid. Received: " + tag);
        }
        // Code 22 and code 16 differ only by the "my" prefix in their layout names; each checks
        // its own tag string, so swapping the two layout ids throws instead of building the wrong
        // class.
        case  LAYOUT_EXAMFRAGMENTTESTPAGER: {
          if ("layout/exam_fragment_test_pager_0".equals(tag)) {
            return new ExamFragmentTestPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_fragment_test_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMFRAGMENTTYPEANALYSIS: {
          if ("layout/exam_fragment_type_analysis_0".equals(tag)) {
            return new ExamFragmentTypeAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_fragment_type_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMFRAGMENTTYPECLOZE: {
          if ("layout/exam_fragment_type_cloze_0".equals(tag)) {
            return new ExamFragmentTypeClozeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_fragment_type_cloze is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMFRAGMENTTYPEDISCOURSE: {
          if ("layout/exam_fragment_type_discourse_0".equals(tag)) {
            return new ExamFragmentTypeDiscourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_fragment_type_discourse is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMFRAGMENTTYPEFILLBLANK: {
          if ("layout/exam_fragment_type_fill_blank_0".equals(tag)) {
            return new ExamFragmentTypeFillBlankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_fragment_type_fill_blank is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMFRAGMENTTYPESINGLE: {
          if ("layout/exam_fragment_type_single_0".equals(tag)) {
            return new ExamFragmentTypeSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_fragment_type_single is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMFRAGMENTWEB: {
          if ("layout/exam_fragment_web_0".equals(tag)) {
            return new ExamFragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_fragment_web is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMFRAGMENTWRONGQUESTION: {
          if ("layout/exam_fragment_wrong_question_0".equals(tag)) {
            return new ExamFragmentWrongQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_fragment_wrong_question is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMFRAGMENTWRONGQUESTIONDETAIL: {
          if ("layout/exam_fragment_wrong_question_detail_0".equals(tag)) {
            return new ExamFragmentWrongQuestionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_fragment_wrong_question_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMFRAGMENTWRONGQUESTIONKNOWLEDGE: {
          if ("layout/exam_fragment_wrong_question_knowledge_0".equals(tag)) {
            return new ExamFragmentWrongQuestionKnowledgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_fragment_wrong_question_knowledge is invalid. Received: " + tag);
        }
        // Codes 32 to 37 handle the exam_item_ layouts in the same way as the cases above.
        case  LAYOUT_EXAMITEMANSWERSHEET: {
          if ("layout/exam_item_answer_sheet_0".equals(tag)) {
            return new ExamItemAnswerSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_item_answer_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMITEMANSWERSHEETTITLE: {
          if ("layout/exam_item_answer_sheet_title_0".equals(tag)) {
            return new ExamItemAnswerSheetTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_item_answer_sheet_title is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMITEMEXERCISEREPORT: {
          if ("layout/exam_item_exercise_report_0".equals(tag)) {
            return new ExamItemExerciseReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_item_exercise_report is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMITEMEXERCISEREPORTTITLE: {
          if ("layout/exam_item_exercise_report_title_0".equals(tag)) {
            return new ExamItemExerciseReportTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_item_exercise_report_title is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMITEMFILLBLANK: {
          if ("layout/exam_item_fill_blank_0".equals(tag)) {
            return new ExamItemFillBlankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_item_fill_blank is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMITEMQUESTIONMODE: {
          if ("layout/exam_item_question_mode_0".equals(tag)) {
            return new ExamItemQuestionModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_item_question_mode is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every matching case
    // either returns or throws.
    return null;
  }

  /**
   * Overload for a layout with several root views. Null or empty input returns null. For a known
   * layout id it only verifies that the first view has a tag, throwing if not, and then, like
   * unknown ids, it ends in null: no case here builds a binding from several roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the length first keeps views[0] below from going out of bounds on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: 0 means the id is not one of this module's
    // layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read; any tags on the other views are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its resource id, using the same strings getDataBinder
   * compares against. Example: "layout/exam_fragment_web_0" gives R.layout.exam_fragment_web. A
   * null or unknown tag gives 0, the same not-found value the SparseIntArray uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null returns 0 at once, without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Testing for null before unboxing matters: returning the Integer directly would throw
    // NullPointerException for any tag that is not in the map.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable id to its name through InnerBrLookup. Example: 5 gives "vm" and 0 gives
   * "_all". Ids outside 0 to 6 give null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers for the caller to consult as well, so that bindings and variable ids
   * defined outside this module resolve too. Each call creates new instances; the 4 passed to the
   * list matches the number of entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.selvono.kaoyanzhijia.combiz.DataBinderMapperImpl());
    result.add(new com.selvono.kaoyanzhijia.comsdk.DataBinderMapperImpl());
    result.add(new com.github.nitrico.lastadapter.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holding the name table in a nested class means it is built when that class is first used,
   * which happens on the first convertBrIdToString call rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 to 6 give seven entries; the 8 is only a starting capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Index 0 is "_all", and the remaining indexes run without gaps up to 6; convertBrIdToString
      // returns these strings unchanged.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "fragment");
      sKeys.put(3, "presenter");
      sKeys.put(4, "data");
      sKeys.put(5, "vm");
      sKeys.put(6, "config");
    }
  }

  /**
   * Table for getLayoutId, kept in a nested class so that it too is filled on first use. Its keys
   * must match the tag literals in getDataBinder one to one, and its values must be the same
   * R.layout ids as in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap with initial capacity 37 holds all 37 entries without resizing under the default
     * load factor.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // Each key follows the pattern "layout/" + layout name + "_0", exactly as compared in
      // getDataBinder; a put with a repeated key would replace the earlier value.
      sKeys.put("layout/exam_dialog_fragment_correction_0", R.layout.exam_dialog_fragment_correction);
      sKeys.put("layout/exam_fragment_answer_0", R.layout.exam_fragment_answer);
      sKeys.put("layout/exam_fragment_answer_sheet_0", R.layout.exam_fragment_answer_sheet);
      sKeys.put("layout/exam_fragment_collection_0", R.layout.exam_fragment_collection);
      sKeys.put("layout/exam_fragment_collection_detail_0", R.layout.exam_fragment_collection_detail);
      sKeys.put("layout/exam_fragment_collection_knowledge_0", R.layout.exam_fragment_collection_knowledge);
      sKeys.put("layout/exam_fragment_debug_0", R.layout.exam_fragment_debug);
      sKeys.put("layout/exam_fragment_did_record_0", R.layout.exam_fragment_did_record);
      sKeys.put("layout/exam_fragment_exercise_report_0", R.layout.exam_fragment_exercise_report);
      sKeys.put("layout/exam_fragment_free_paper_0", R.layout.exam_fragment_free_paper);
      sKeys.put("layout/exam_fragment_guide_0", R.layout.exam_fragment_guide);
      sKeys.put("layout/exam_fragment_information_0", R.layout.exam_fragment_information);
      sKeys.put("layout/exam_fragment_information_detail_0", R.layout.exam_fragment_information_detail);
      sKeys.put("layout/exam_fragment_knowledge_exercise_0", R.layout.exam_fragment_knowledge_exercise);
      sKeys.put("layout/exam_fragment_make_own_paper_0", R.layout.exam_fragment_make_own_paper);
      sKeys.put("layout/exam_fragment_my_test_pager_0", R.layout.exam_fragment_my_test_pager);
      sKeys.put("layout/exam_fragment_notes_0", R.layout.exam_fragment_notes);
      sKeys.put("layout/exam_fragment_paper_summary_0", R.layout.exam_fragment_paper_summary);
      sKeys.put("layout/exam_fragment_pay_result_0", R.layout.exam_fragment_pay_result);
      sKeys.put("layout/exam_fragment_payment_0", R.layout.exam_fragment_payment);
      sKeys.put("layout/exam_fragment_select_class_0", R.layout.exam_fragment_select_class);
      sKeys.put("layout/exam_fragment_test_pager_0", R.layout.exam_fragment_test_pager);
      sKeys.put("layout/exam_fragment_type_analysis_0", R.layout.exam_fragment_type_analysis);
      sKeys.put("layout/exam_fragment_type_cloze_0", R.layout.exam_fragment_type_cloze);
      sKeys.put("layout/exam_fragment_type_discourse_0", R.layout.exam_fragment_type_discourse);
      sKeys.put("layout/exam_fragment_type_fill_blank_0", R.layout.exam_fragment_type_fill_blank);
      sKeys.put("layout/exam_fragment_type_single_0", R.layout.exam_fragment_type_single);
      sKeys.put("layout/exam_fragment_web_0", R.layout.exam_fragment_web);
      sKeys.put("layout/exam_fragment_wrong_question_0", R.layout.exam_fragment_wrong_question);
      sKeys.put("layout/exam_fragment_wrong_question_detail_0", R.layout.exam_fragment_wrong_question_detail);
      sKeys.put("layout/exam_fragment_wrong_question_knowledge_0", R.layout.exam_fragment_wrong_question_knowledge);
      sKeys.put("layout/exam_item_answer_sheet_0", R.layout.exam_item_answer_sheet);
      sKeys.put("layout/exam_item_answer_sheet_title_0", R.layout.exam_item_answer_sheet_title);
      sKeys.put("layout/exam_item_exercise_report_0", R.layout.exam_item_exercise_report);
      sKeys.put("layout/exam_item_exercise_report_title_0", R.layout.exam_item_exercise_report_title);
      sKeys.put("layout/exam_item_fill_blank_0", R.layout.exam_item_fill_blank);
      // Last of the 37 entries, matching code 37 and the final switch case; adding a layout means
      // adding it in both tables, as a constant and as a case.
      sKeys.put("layout/exam_item_question_mode_0", R.layout.exam_item_question_mode);
    }
  }
}
