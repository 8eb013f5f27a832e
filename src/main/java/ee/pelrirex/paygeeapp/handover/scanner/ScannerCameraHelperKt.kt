package ee.pelrirex.paygeeapp.handover.scanner
