package bags

/** The reusable bags' status as the screens show it (one class: [cz.ixlatia.app.vm.reusablebags.ReusableBagsStatusUiModel]). */
typealias ReusableBagsInfo = cz.ixlatia.app.vm.reusablebags.ReusableBagsStatusUiModel

/** The status colour of the bags (one enum: the domain status's severity). */
typealias BagsStatus = cz.ixlatia.app.models.reusablebags.ReusableBagsStatus.Severity
