package cz.ixlatia.domain.model.order
