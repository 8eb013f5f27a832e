package ee.pelrirex.domain.portfoliohealth
