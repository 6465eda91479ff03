/*
 * Connects the views of the balance_breakdown_holder layout to two inputs: a BrandingContext that
 * supplies colors and an icon value, and a BalanceBreakdownDialog whose closeDialog handles taps
 * on the close button. Each setter stores its input, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object's lock and updates
 * only the views tied to the bits that were set. The constructor calls invalidateAll, so the first
 * pass applies both inputs, and instances come from the static inflate and bind methods, which
 * require the layout's root tag.
 */
package com.bralevo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralevo.live.R;
import com.bralevo.live.lobby.BrandingContext;
import com.bralevo.live.ui.views.WCScrollView;
import com.bralevo.live.utils.BalanceBreakdownDialog;

@SuppressWarnings("unchecked")
public class BalanceBreakdownHolderBinding extends ViewDataBinding {
    
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that are found by id rather than by binding tag to slots in the array that
     * mapBindings fills. Slots 0 to 2 hold the tagged root, title and close button, so these two
     * views use slots 3 and 4 and the array needs 5 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_text_right_edge, 3);
        sViewsWithIds.put(R.id.balance_breakdown_holder, 4);
    }
    // views
    @NonNull
    public final WCScrollView balanceBreakdownHolder;
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.support.constraint.Guideline guideTextRightEdge;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final TextView title;
    // variables
    @Nullable
    private BrandingContext mBrandingContext;
    @Nullable
    private BalanceBreakdownDialog mController;
    // listeners
    private OnClickListenerImpl mControllerCloseDialogAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4
     * straight away. Bit 0x1 marks brandingContext, 0x2 marks controller and 0x4 marks a full
     * refresh.
     */
    private long mDirtyFlags = -1L;

    public BalanceBreakdownHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.balanceBreakdownHolder = (WCScrollView) bindings[4];
        this.closeButton = (android.widget.ImageView) bindings[2];
        // Clears the binding tag that mapBindings used to find this view; the guideline and the
        // scroll view were found by id and need no clearing.
        this.closeButton.setTag(null);
        this.guideTextRightEdge = (android.support.constraint.Guideline) bindings[3];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass applies colors and the
        // listener even if neither setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit, because 0x4 matches both masks in
                // executeBindings (0x5 and 0x6) and so already covers the other two bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the same ids that the setters pass to notifyPropertyChanged. Any other id
        // changes nothing and returns false, so the caller knows this binding has no such
        // variable.
        boolean variableSet = true;
        if (5 == variableId) {
            setBrandingContext((BrandingContext) variable);
        }
        else if (14 == variableId) {
            setController((BalanceBreakdownDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBrandingContext(@Nullable BrandingContext BrandingContext) {
        this.mBrandingContext = BrandingContext;
        // The bit is set under the same lock that executeBindings uses to take and clear the
        // flags, so a change that lands after a pass has read them sets the bit again and is
        // applied on the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public BrandingContext getBrandingContext() {
        return mBrandingContext;
    }
    public void setController(@Nullable BalanceBreakdownDialog Controller) {
        this.mController = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Nullable
    public BalanceBreakdownDialog getController() {
        return mController;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither input is observed for its own changes, so this binding reacts only to setter
        // calls.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step; any setter call after this point builds
        // up fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BrandingContext brandingContext = mBrandingContext;
        int brandingContextIcons = 0;
        int brandingContextTitlesText = 0;
        android.view.View.OnClickListener controllerCloseDialogAndroidViewViewOnClickListener = null;
        BalanceBreakdownDialog controller = mController;
        int brandingContextPanelBackground = 0;

        // Mask 0x5 covers the brandingContext bit and the full refresh. With a null context the
        // three values stay 0 and are still applied below.
        if ((dirtyFlags & 0x5L) != 0) {



                if (brandingContext != null) {
                    // read brandingContext.icons
                    brandingContextIcons = brandingContext.getIcons();
                    // read brandingContext.titlesText
                    brandingContextTitlesText = brandingContext.getTitlesText();
                    // read brandingContext.panelBackground
                    brandingContextPanelBackground = brandingContext.getPanelBackground();
                }
        }
        // Mask 0x6 covers the controller bit and the full refresh. For example, after only
        // setController the flags are 0x2: 0x2 & 0x5 is 0, so colors are left alone, while 0x2 &
        // 0x6 is 2, so the listener is rebuilt.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null controller the listener stays null, and setting null below removes
                // any earlier click handler from the close button.
                if (controller != null) {
                    // read controller::closeDialog
                    controllerCloseDialogAndroidViewViewOnClickListener = (((mControllerCloseDialogAndroidViewViewOnClickListener == null) ? (mControllerCloseDialogAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mControllerCloseDialogAndroidViewViewOnClickListener).setValue(controller));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.closeButton.setOnClickListener(controllerCloseDialogAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passes the close drawable together with the icons value, which is 0 when there is no
            // branding context.
            com.bralevo.live.utils.KotlinBindingUtils.setImage(this.closeButton, getDrawableFromResource(this.closeButton, R.drawable.btn_dialog_close), brandingContextIcons);
            // convertColorToDrawable wraps the panel color in a ColorDrawable, so a null branding
            // context gives a background of color 0.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(brandingContextPanelBackground));
            this.title.setTextColor(brandingContextTitlesText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private BalanceBreakdownDialog value;
        /**
         * Returns null instead of itself for a null controller, so the close button gets no
         * listener rather than one whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(BalanceBreakdownDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the controller's closeDialog.
            this.value.closeDialog(arg0); 
        }
    }
    @NonNull
    public static BalanceBreakdownHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BalanceBreakdownHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout with the given parent and attach choice and
        // create the binding for it.
        return (BalanceBreakdownHolderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.bralevo.live.R.layout.balance_breakdown_holder, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BalanceBreakdownHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BalanceBreakdownHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent, then passes the view to bind for the tag check.
        return bind(inflater.inflate(com.bralevo.live.R.layout.balance_breakdown_holder, null, false), bindingComponent);
    }
    @NonNull
    public static BalanceBreakdownHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BalanceBreakdownHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag marks the view as inflated from this layout. Any other view, including one
        // with no tag, is refused with a RuntimeException before any field is cast.
        if (!"layout/balance_breakdown_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BalanceBreakdownHolderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): brandingContext
        flag 1 (0x2L): controller
        flag 2 (0x4L): null
    flag mapping end*/
}
