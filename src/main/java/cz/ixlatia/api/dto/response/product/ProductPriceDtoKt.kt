package cz.ixlatia.api.dto.response.product
