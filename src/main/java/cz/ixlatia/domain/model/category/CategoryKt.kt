package cz.ixlatia.domain.model.category
