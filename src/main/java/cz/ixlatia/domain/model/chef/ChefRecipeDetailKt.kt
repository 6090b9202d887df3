package cz.ixlatia.domain.model.chef
