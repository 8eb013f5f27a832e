package ee.pelrirex.domain.myleads
