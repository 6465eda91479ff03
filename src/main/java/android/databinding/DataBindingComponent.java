/*
 * Declares the four getters a binding component supplies, each returning the Companion object of
 * RegulationContentConfig, MenuWrapperData, ImageProvider or VisibilityController, and
 * getDataBinder passes an instance to every binding it builds.
 */
package android.databinding;

import com.bralevo.live.configuration.regulations.RegulationContentConfig;
import com.bralevo.live.ui.model.MenuWrapperData;
import com.bralevo.live.utils.ImageProvider;
import com.bralevo.live.utils.VisibilityController;

public interface DataBindingComponent {
    RegulationContentConfig.Companion getCompanion1();

    MenuWrapperData.Companion getCompanion2();

    ImageProvider.Companion getCompanion3();

    VisibilityController.Companion getCompanion4();
}
