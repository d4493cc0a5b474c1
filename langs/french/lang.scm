; Définitions de la langue française, évaluées quand elle est choisie.
(make-global! 'language-name "Français")
(make-global! 'french-init (lambda () language-name))
