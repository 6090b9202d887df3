package cz.ixlatia.api.dto.response.order
