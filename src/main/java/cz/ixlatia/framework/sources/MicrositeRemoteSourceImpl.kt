/*
 * Fetches one microsite from the remote service and turns its DTO into the domain Microsite.
 * getMicrosite converts the network result into a Response. On success it builds the model: the
 * banner and widget images become Image values, and each widget DTO becomes zero or more domain
 * widgets in the original order. On error it passes the source, message and type through
 * unchanged.
 */
package cz.ixlatia.framework.sources

import android.net.Uri
import app.mapping.toImpression
import cz.ixlatia.api.dto.response.ImpressionDto
import cz.ixlatia.api.MicrositeService
import cz.ixlatia.api.dto.response.microsites.MicrositeWidgetDto
import cz.ixlatia.common.capitalize
import cz.ixlatia.common.logMessage
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.Image
import cz.ixlatia.domain.model.microsite.Microsite
import cz.ixlatia.domain.model.microsite.MicrositeWidget
import cz.ixlatia.domain.source.MicrositeRemoteSource
import cz.ixlatia.framework.networkResultToResponse

class MicrositeRemoteSourceImpl(
	private val api: MicrositeService
) : MicrositeRemoteSource {

	/**
	 * Each branch returns a list so that flatMap can drop a widget (an empty list) or expand one
	 * grid into several Product widgets.
	 */
	override suspend fun getMicrosite(micrositeId: String): Response<Microsite> {
		return when (val response = api.getMicrosite(micrositeId)
				.networkResultToResponse()) {
			is Response.Success -> {
				// A title such as "summer-sale" becomes "summer sale" before capitalize runs; a
				// null title stays null.
				val dto = response.data
				Response.Success(
						Microsite(
								id = dto.id,
								title = dto.title?.replace("-", " ")?.capitalize(),
								banner = dto.banner?.run { Image(imageUrl, imageLargeUrl) },
								hideTitle = dto.hideTitle,
								widgets = dto.widgets
										.onEach {
											// onEach only logs and passes every widget through,
											// and the Unknown branch below then drops these
											// widgets.
											if (it is MicrositeWidgetDto.Unknown) {
												logMessage("Unsupported microsites widget type: ${it.type}")
											}
										}
										.flatMap {
											// This when has no else branch, so a new DTO subtype
											// needs its own branch here. A missing Text alignment
											// becomes -1, while Button passes its alignment
											// through as is.
											when (it) {
												is MicrositeWidgetDto.ImageWithText -> listOf(
														MicrositeWidget.ImageWithText(
																id = it.id,
																parentId = it.parentId,
																impressions = it.impressions.map(
																		ImpressionDto::toImpression
																),
																image = it.image?.run {
																	Image(imageUrl, imageLargeUrl)
																},
																content = it.content,
																link = it.link
														)
												)
												is MicrositeWidgetDto.Text -> listOf(
														MicrositeWidget.Text(
																id = it.id,
																parentId = it.parentId,
																impressions = it.impressions.map(
																		ImpressionDto::toImpression
																),
																content = it.content,
																alignment = it.alignment ?: -1
														)
												)
												is MicrositeWidgetDto.Image -> listOf(
														MicrositeWidget.Image(
																id = it.id,
																parentId = it.parentId,
																impressions = it.impressions.map(
																		ImpressionDto::toImpression
																),
																image = it.image?.run {
																	Image(imageUrl, imageLargeUrl)
																},
																link = it.link
														)
												)
												is MicrositeWidgetDto.Divider -> listOf(
														MicrositeWidget.Divider(
																id = it.id,
																parentId = it.parentId,
																impressions = it.impressions.map(
																		ImpressionDto::toImpression
																),
																image = it.image?.run {
																	Image(imageUrl, imageLargeUrl)
																}
														)
												)
												is MicrositeWidgetDto.Heading -> listOf(
														MicrositeWidget.Heading(
																id = it.id,
																parentId = it.parentId,
																impressions = it.impressions.map(
																		ImpressionDto::toImpression
																),
																content = it.content
														)
												)
												is MicrositeWidgetDto.Button -> listOf(MicrositeWidget.Button(
														id = it.id,
														parentId = it.parentId,
														impressions = it.impressions.map(
																ImpressionDto::toImpression
														),
														link = it.link,
														label = it.label,
														alignment = it.alignment
												))
												
												is MicrositeWidgetDto.Products -> listOf(
														MicrositeWidget.Products(
																id = it.id,
																parentId = it.parentId,
																impressions = it.impressions.map(
																		ImpressionDto::toImpression
																),
																productIds = it.productIds
														)
												)
												is MicrositeWidgetDto.ProductsGrid -> {
													// Impressions are mapped once for the whole grid and
													// then split among the products it produces.
													val impressions = it.impressions.map(
															ImpressionDto::toImpression
													)
													// Each product id becomes its own Product widget,
													// which keeps the grid's parentId but not the grid's
													// own id. For example, productIds [7, 9] with
													// impressions for 7, 7 and 9 gives two widgets
													// holding two impressions and one impression. A
													// duplicated id gives duplicate widgets.
													it.productIds.map { productId ->
														MicrositeWidget.Product(
																id = productId,
																parentId = it.parentId,
																impressions = impressions.filter {
																	// Here `it` is the impression, which shadows the
																	// grid widget of the outer lambda.
																	it.productId == productId
																}
														)
													}
												}
												
												// Only links carrying a "v" query parameter produce a video widget
												is MicrositeWidgetDto.Video -> listOfNotNull(
														it.link
																?.let { link -> Uri.parse(link).getQueryParameter("v") }
																?.let { videoId ->
																	MicrositeWidget.Video(
																			id = it.id,
																			parentId = it.parentId,
																			impressions = it.impressions.map(
																					ImpressionDto::toImpression
																			),
																			youtubeVideoId = videoId
																	)
																}
												)
												is MicrositeWidgetDto.Unknown -> emptyList()
											}
										}
						),
						response.source
				)
			}
			is Response.Error -> Response.Error(response.source, response.message, response.type)
		}
	}
}
