; La langue française : son nom, ses définitions, son aide et sa procédure d'initialisation.
("Français" "langs/french/lang.scm" "langs/french/help.html" french-init)
