/*
 * Fills one row of the balance breakdown: caption and value text, an icon drawable, a background
 * color for the row root, and text colors taken from a BrandingContext. Each of the five setters
 * stores its input, sets its own bit in mDirtyFlags and asks for a rebind. executeBindings takes
 * and clears the bits under the object's lock and touches only the views whose inputs changed. The
 * constructor calls invalidateAll, which sets bit 0x20 so the first pass writes every view, and
 * instances come from the inflate and bind methods, which check the layout's root tag.
 */
package com.bralevo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralevo.live.R;
import com.bralevo.live.lobby.BrandingContext;

@SuppressWarnings("unchecked")
public class BalanceBreakdownItemBinding extends ViewDataBinding {
    
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The three guidelines are found by id and get slots 4 to 6, after the root, icon, caption and
     * value in slots 0 to 3, which makes the array size 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_image_left_edge, 4);
        sViewsWithIds.put(R.id.guide_image_right_edge, 5);
        sViewsWithIds.put(R.id.guide_text_right_edge, 6);
    }
    // views
    @NonNull
    public final TextView balanceCaption;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView balanceValue;
    @NonNull
    public final android.support.constraint.Guideline guideImageLeftEdge;
    @NonNull
    public final android.support.constraint.Guideline guideImageRightEdge;
    @NonNull
    public final android.support.constraint.Guideline guideTextRightEdge;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private String mCaption;
    @Nullable
    private BrandingContext mBranding;
    @Nullable
    private String mValue;
    @Nullable
    private Drawable mIcon;
    /**
     * Holds a color value that executeBindings turns into the root background; it stays 0 until
     * setBackground is called.
     */
    @Nullable
    private int mBackground;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x20. Bits
     * 0x1 to 0x10 follow the five variables in the order caption, branding, value, icon,
     * background.
     */
    private long mDirtyFlags = -1L;

    public BalanceBreakdownItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.balanceCaption = (TextView) bindings[2];
        // Clears the tags that were used to locate the tagged views; the guidelines were found by
        // id and are left as they are.
        this.balanceCaption.setTag(null);
        this.balanceValue = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.balanceValue.setTag(null);
        this.guideImageLeftEdge = (android.support.constraint.Guideline) bindings[4];
        this.guideImageRightEdge = (android.support.constraint.Guideline) bindings[5];
        this.guideTextRightEdge = (android.support.constraint.Guideline) bindings[6];
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is stored, because every mask in executeBindings
                // includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id matched here is the one the matching setter passes to notifyPropertyChanged. An
        // unknown id changes nothing and returns false.
        boolean variableSet = true;
        if (9 == variableId) {
            setCaption((String) variable);
        }
        else if (4 == variableId) {
            setBranding((BrandingContext) variable);
        }
        else if (43 == variableId) {
            setValue((String) variable);
        }
        else if (24 == variableId) {
            setIcon((Drawable) variable);
        }
        else if (3 == variableId) {
            setBackground((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCaption(@Nullable String caption) {
        this.mCaption = caption;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public String getCaption() {
        return mCaption;
    }
    public void setBranding(@Nullable BrandingContext branding) {
        this.mBranding = branding;
        // Setting the bit under the lock that executeBindings uses means a call that arrives after
        // a pass has read the flags is kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public BrandingContext getBranding() {
        return mBranding;
    }
    public void setValue(@Nullable String value) {
        this.mValue = value;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Nullable
    public String getValue() {
        return mValue;
    }
    public void setIcon(@Nullable Drawable icon) {
        this.mIcon = icon;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public Drawable getIcon() {
        return mIcon;
    }
    public void setBackground(int background) {
        this.mBackground = background;
        synchronized(this) {
            // Like the other setters, this marks its bit even when the color is unchanged, so a
            // repeated call still repaints the background.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public int getBackground() {
        return mBackground;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No input is observed for its own property changes, so updates arrive only through the
        // setters.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them in one locked step, so setter calls made after this point
        // collect for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String caption = mCaption;
        BrandingContext branding = mBranding;
        String value = mValue;
        Drawable icon = mIcon;
        int background = mBackground;
        int brandingText = 0;
        int brandingHighlight = 0;

        // Mask 0x22 covers the branding bit and the full refresh. With null branding both colors
        // stay 0 and are applied as they are.
        if ((dirtyFlags & 0x22L) != 0) {



                if (branding != null) {
                    // read branding.text
                    brandingText = branding.getText();
                    // read branding.highlight
                    brandingHighlight = branding.getHighlight();
                }
        }
        // Each mask pairs one variable's bit with 0x20. For example, after only setValue the flags
        // are 0x4: 0x4 & 0x21, 0x22, 0x28 and 0x30 are all 0, and only 0x4 & 0x24 is nonzero, so
        // just the value text is rewritten.
        if ((dirtyFlags & 0x21L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.balanceCaption, caption);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The caption takes the branding text color and the value takes the highlight color,
            // so both change together whenever branding does.
            this.balanceCaption.setTextColor(brandingText);
            this.balanceValue.setTextColor(brandingHighlight);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.balanceValue, value);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // A null icon is passed to the ImageView as it is.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, icon);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The int color is wrapped in a ColorDrawable before it becomes the root background;
            // until setBackground is called the color is 0.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(background));
        }
    }
    @NonNull
    public static BalanceBreakdownItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BalanceBreakdownItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach choice, which creates
        // this binding for the layout.
        return (BalanceBreakdownItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.bralevo.live.R.layout.balance_breakdown_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BalanceBreakdownItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BalanceBreakdownItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent and hands the view to bind for the tag check.
        return bind(inflater.inflate(com.bralevo.live.R.layout.balance_breakdown_item, null, false), bindingComponent);
    }
    @NonNull
    public static BalanceBreakdownItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BalanceBreakdownItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; a missing or different tag throws before
        // any view is cast.
        if (!"layout/balance_breakdown_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BalanceBreakdownItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): caption
        flag 1 (0x2L): branding
        flag 2 (0x4L): value
        flag 3 (0x8L): icon
        flag 4 (0x10L): background
        flag 5 (0x20L): null
    flag mapping end*/
}
