package androidx.compose.animation.core;

/**
 * One of the holders, placed under this name by the shrinker, through which the screens reach
 * the content host's navigation; ContentFragment sets it when created.
 */
public class n_2 {

    public static navigation.ContentNavigationListener i;

    /**
     * A preferences answer as the homepage repository submits it.
     */
    public static cz.ixlatia.domain.model.homepage.SubmitPreferencesData p0(cz.ixlatia.app.vm.home.vo.UserPrefSubmitDataVo data) {
        java.util.List<cz.ixlatia.domain.model.homepage.SubmitPreferenceOption> options = new java.util.ArrayList<>();
        for (cz.ixlatia.app.vm.home.vo.SubmitPreferenceOptionVo option : data.getOptions()) {
            options.add(new cz.ixlatia.domain.model.homepage.SubmitPreferenceOption(option.getQuestion(), option.getAnswer()));
        }
        return new cz.ixlatia.domain.model.homepage.SubmitPreferencesData(data.getFilled(), data.getMode(), data.getType(), options, data.getUserPreferencesType());
    }
}
