; Definitions of the English language, evaluated when it is chosen.
(make-global! 'language-name "English")
(make-global! 'english-init (lambda () language-name))
