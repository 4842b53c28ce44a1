/*
 * Compound view holding a title and an optional subtitle, both inflated from one layout into this
 * LinearLayout. init reads the XML attributes once and passes each into the same public setters
 * callers use later, so XML and code apply the same rules. Sizes, styles and alignment go straight
 * to the child views. The height and width setters instead change this view's own layout params
 * and then request a relayout.
 */
package com.vellevex.project.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellevex.base.utils.DisplayUtil;
import com.vellevex.project.R;

public class SubTextView extends LinearLayout {
   protected Context mContext;

   protected View mView;

   private TextView mTitleView;

   private TextView mSubTitleView;

   public SubTextView(Context context) {
      // Both shorter constructors funnel into the three-argument one, so init runs once per
      // instance.
      this(context,null,0);
   }

   public SubTextView(Context context, AttributeSet attrs) {
      this(context, attrs,0);
   }

   public SubTextView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      init(context,attrs);
   }

   /**
    * Returns the height stored in the layout params, not a measured height, so it may be
    * MATCH_PARENT or WRAP_CONTENT. The relayout request runs later and does not change the value.
    * Layout params must already exist, as they do once the view has a parent.
    */
   public int getViewHeight(){
      relayoutView();
      return getLayoutParams().height;
   }

   public void init(Context context, AttributeSet attrs){
      mContext = context;
      LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      mView = inflater.inflate(R.layout.item_sub_text_view, this, true);
      mTitleView = mView.findViewById(R.id.tv_title);
      mSubTitleView = mView.findViewById(R.id.tv_sub_title);

      // Every attribute below must be read before the array is recycled at the end of init.
      TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.SubTextView);
      //titleText
      setTitleText(typedArray.getString(R.styleable.SubTextView_titleText));
      //titleSize
      setTitleSize(typedArray.getDimension(R.styleable.SubTextView_titleSize, DisplayUtil.sp2px(14)));
      //titleStyle
      String titleStyle = typedArray.getString(R.styleable.SubTextView_titleStyle);
      // Style attributes arrive as strings and are parsed to an int, so a non-numeric value throws
      // NumberFormatException. When the attribute is absent, style 0 is used, which
      // defaultFromStyle treats as the normal typeface.
      if (titleStyle!=null) {
         setTitleStyle(Integer.parseInt(titleStyle));
      } else {
         setTitleStyle(0);
      }

      //subTitleText
      setSubTitleText(typedArray.getString(R.styleable.SubTextView_subTitleText));
      //subTitleSize
      setSubTitleSize(typedArray.getDimension(R.styleable.SubTextView_subTitleSize, DisplayUtil.sp2px(12)));
      //subTitleStyle
      String subTitleStyle = typedArray.getString(R.styleable.SubTextView_subTitleStyle);
      if (subTitleStyle!=null) {
         setSubTitleStyle(Integer.parseInt(subTitleStyle));
      } else {
         setSubTitleStyle(0);
      }

      //textAlign
      String gravity = typedArray.getString(R.styleable.SubTextView_textAlign);
      // Alignment is parsed the same way; when unset it falls back to text-start, which also adds
      // the side margins in setTitleAlignment.
      if (gravity!=null) {
         setTitleAlignment(Integer.parseInt(gravity));
      } else {
         setTitleAlignment(View.TEXT_ALIGNMENT_TEXT_START);
      }
      //showSubTitle
      setShowSubTitle(typedArray.getBoolean(R.styleable.SubTextView_showSubTitle, false));
      //titleColor
      mTitleView.setTextColor(typedArray.getColor(R.styleable.SubTextView_titleColor, getResources().getColor(R.color.text_dark)));
      //subTitleColor
      mSubTitleView.setTextColor(typedArray.getColor(R.styleable.SubTextView_subTitleColor, getResources().getColor(R.color.text_light_dark)));
      typedArray.recycle();
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }

   public void relayoutView() {
      requestLayout();
      invalidate();
   }

   public void setShowSubTitle(Boolean showBelow) {
      // GONE removes the subtitle from layout rather than just hiding it, so the view shrinks to
      // the title. A null Boolean fails on unboxing.
      mSubTitleView.setVisibility(showBelow ? VISIBLE : GONE);
   }

   public void setSubTitleSize(float subTitleSize) {
      // The size is written straight onto the paint in pixels, which is why the XML defaults
      // convert 12sp and 14sp to px first.
      TextPaint textPaint = mSubTitleView.getPaint();
      textPaint.setTextSize(subTitleSize);
      mSubTitleView.setLayerPaint(textPaint);
   }

   public void setSubTitleStyle(Integer style) {
      mSubTitleView.setTypeface(Typeface.defaultFromStyle(style));
   }

   public void setSubTitleText(String subTitle) {
      mSubTitleView.setText(subTitle);
   }

   public void setTitleAlignment(Integer alignment) {
      mTitleView.setTextAlignment(alignment);
      mSubTitleView.setTextAlignment(alignment);
      // For every alignment except centre, both texts get 5dp start and end margins. Centre leaves
      // the current margins untouched, so margins added by an earlier call stay.
      if (alignment!= View.TEXT_ALIGNMENT_CENTER) {
         LayoutParams titleLayoutParams = (LayoutParams) mTitleView.getLayoutParams();
         titleLayoutParams.setMarginStart(DisplayUtil.dp2px(5));
         titleLayoutParams.setMarginEnd(DisplayUtil.dp2px(5));
         mTitleView.setLayoutParams(titleLayoutParams);
         LayoutParams subTitleLayoutParams = (LayoutParams) mSubTitleView.getLayoutParams();
         subTitleLayoutParams.setMarginStart(DisplayUtil.dp2px(5));
         subTitleLayoutParams.setMarginEnd(DisplayUtil.dp2px(5));
         mSubTitleView.setLayoutParams(subTitleLayoutParams);
      }
   }

   public void setTitleSize(float titleSize) {
      TextPaint textPaint = mTitleView.getPaint();
      textPaint.setTextSize(titleSize);
      mTitleView.setLayerPaint(textPaint);
   }

   public void setTitleStyle(Integer style) {
      mTitleView.setTypeface(Typeface.defaultFromStyle(style));
   }

   public void setTitleText(String title) {
      mTitleView.setText(title);
   }

   public void setViewHeight(int height) {
      // The cast requires this view's parent to supply LinearLayout params, otherwise it throws
      // ClassCastException; setViewWidth has the same requirement.
      LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) getLayoutParams();
      mLayoutParams.height = height;
      setLayoutParams(mLayoutParams);
      relayoutView();
   }

   public void setViewWidth(int width) {
      LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) getLayoutParams();
      mLayoutParams.width = width;
      setLayoutParams(mLayoutParams);
      relayoutView();
   }
}
