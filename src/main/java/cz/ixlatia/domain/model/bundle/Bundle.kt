package cz.ixlatia.domain.model.bundle
