package cz.ixlatia.domain.model.product
